/*
 * Joins the default field-accessor behaviour with ChronoAccessor, without adding any members.
 */
package app.temporal;

import app.temporal.ChronoAccessor;

public abstract class AbstractDateTimeAccessor extends AbstractTemporalAccessor implements ChronoAccessor {}
