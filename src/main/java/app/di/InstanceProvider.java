package app.di;

import di.api.ValueProvider;

/**
 * A {@link ValueProvider} implementation which returns specific instance of defined object.
 *
 */
public final class InstanceProvider implements ValueProvider {

    /**
     * The same instance is returned on every get, including null if it was given null.
     */
    public final Object value;

    public InstanceProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
