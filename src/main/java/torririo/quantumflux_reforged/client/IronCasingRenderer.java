package torririo.quantumflux_reforged.client;

/** Item renderer for the Iron Casing: the plain wireframe box. */
public class IronCasingRenderer extends WireframeBoxItemRenderer {

    public static final IronCasingRenderer INSTANCE = new IronCasingRenderer();

    private IronCasingRenderer() {}
}
