package torririo.quantumflux_reforged.platform;

import java.util.ServiceLoader;

/**
 * Holds the one platform implementation, found through {@link ServiceLoader} from
 * {@code META-INF/services/torririo.quantumflux_reforged.platform.QFPlatform}. On Fabric that file
 * names FabricPlatform, so every caller shares that single instance.
 */
public final class Services {
    public static final QFPlatform PLATFORM = load(QFPlatform.class);

    private Services() {
    }

    private static <T> T load(Class<T> service) {
        // The first implementation listed wins; a missing service file fails at class load.
        return ServiceLoader.load(service, Services.class.getClassLoader()).findFirst()
                .orElseThrow(() -> new IllegalStateException("No implementation of " + service.getName() + " found"));
    }
}
