/*
 * Final subclass that only passes its class argument to ClassTemporalQuery.
 */
package app.temporal;

public final class ClassTemporalQueryImpl extends ClassTemporalQuery {
    public ClassTemporalQueryImpl(Class classType) {

        super(classType);
    }
}
