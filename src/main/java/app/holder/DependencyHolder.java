/*
 * Wraps one datasource.Source reference, fixed at construction.
 */
package app.holder;

public final class DependencyHolder {
    public final datasource.Source source;

    public DependencyHolder(datasource.Source source) {
        this.source = source;
    }
}
