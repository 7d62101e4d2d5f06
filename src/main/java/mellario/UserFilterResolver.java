package mellario;

/**
 * The component's mapper bindings, by kind: 5 the equipment mapper, 6 the paid features mapper
 * (a new mapper on each get), 7 the equipment sections builder (one object).
 */
public final class UserFilterResolver implements dagger.internal.Factory {
    public static final UserFilterResolver KIND_FIVE = new UserFilterResolver(5);
    public static final UserFilterResolver KIND_SIX = new UserFilterResolver(6);
    public static final UserFilterResolver KIND_SEVEN = new UserFilterResolver(7);

    public final int kind;

    public UserFilterResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 5:
                return new MellaRioMapper();
            case 6:
                return new FeaturesMapper();
            case 7:
                return EquipmentSectionBuilder.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
