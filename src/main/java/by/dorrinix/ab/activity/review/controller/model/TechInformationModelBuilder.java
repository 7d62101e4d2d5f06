/*
 * Inherits everything from ReviewCallbacks and declares no members of its own.
 */
package by.dorrinix.ab.activity.review.controller.model;

import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks;

public interface TechInformationModelBuilder
        extends ReviewCallbacks {

}
