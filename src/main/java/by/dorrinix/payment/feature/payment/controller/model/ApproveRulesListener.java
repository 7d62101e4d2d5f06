/*
 * Empty callback type that ApproveRulesModel wraps and attaches to the rules-approval switch.
 */
package by.dorrinix.payment.feature.payment.controller.model;

public interface ApproveRulesListener {
}
