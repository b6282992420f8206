package torririo.quantumflux_reforged.item.staff;

import java.util.List;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.client.QFKeys;
import torririo.quantumflux_reforged.network.QuantumNetworking;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/** The wheel for picking the staff's active module. Hovering a module slot only updates
 *  {@link #selected}; releasing {@link QFKeys#STAFF_WHEEL} confirms, and the packet goes to
 *  the server only when the choice differs from what the staff already has. */
public class ModuleWheelScreen extends class_437 {
    private static final int RADIUS = 50;
    private static final int DEAD_ZONE = 14;
    private static final int DISC = 72;

    private final List<StaffModules.Found> modules;
    @Nullable
    private final StaffModule current;
    private int selected;
    /** The cursor at the last render; the selection follows the cursor only when it moves, so a scroll's pick holds. */
    private int lastMx = Integer.MIN_VALUE, lastMy = Integer.MIN_VALUE;

    public ModuleWheelScreen(List<StaffModules.Found> modules, @Nullable StaffModule current) {
        super(class_2561.method_43471("gui.quantumflux_reforged.staff_wheel"));
        this.modules = modules;
        this.current = current;
        this.selected = 0;
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).module() == current) {
                this.selected = i;
            }
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /** Module slots spread evenly around a circle, starting from straight up. */
    private double angleOf(int index) {
        return -Math.PI / 2 + index * 2 * Math.PI / modules.size();
    }

    /** The slot nearest the cursor's angle wins; inside the dead zone the last pick stays. */
    private void updateSelection(double mouseX, double mouseY) {
        double dx = mouseX - this.field_22789 / 2.0, dy = mouseY - this.field_22790 / 2.0;
        if (Math.sqrt(dx * dx + dy * dy) < DEAD_ZONE) return;
        double pointer = Math.atan2(dy, dx);
        double best = Double.MAX_VALUE;
        for (int i = 0; i < modules.size(); i++) {
            double diff = Math.atan2(Math.sin(pointer - angleOf(i)), Math.cos(pointer - angleOf(i)));
            if (Math.abs(diff) < best) {
                best = Math.abs(diff);
                selected = i;
            }
        }
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float partialTick) {
        if (mx != lastMx || my != lastMy) updateSelection(mx, my);
        lastMx = mx;
        lastMy = my;
        int cx = this.field_22789 / 2, cy = this.field_22790 / 2;
        disc(g, cx, cy, DISC, 0x77000000);
        ring(g, cx, cy, DISC, 0xAA3FBFFF);
        for (int i = 0; i < modules.size(); i++) {
            int sx = cx + (int) Math.round(Math.cos(angleOf(i)) * RADIUS);
            int sy = cy + (int) Math.round(Math.sin(angleOf(i)) * RADIUS);
            slot(g, sx, sy, i == selected);
            g.method_51427(modules.get(i).stack(), sx - 8, sy - 8);
        }
        StaffModule hovered = modules.get(selected).module();
        g.method_27534(this.field_22793, hovered.displayName(), cx, cy - 4, 0xFFFFFFFF);
        if (hovered == current) {
            g.method_27534(this.field_22793, class_2561.method_43471("gui.quantumflux_reforged.staff_wheel.current"),
                    cx, cy + 6, 0xFF9AA5B1);
        }
    }

    /** Filled circle, row by row. */
    private static void disc(class_332 g, int cx, int cy, int radius, int color) {
        for (int dy = -radius; dy <= radius; dy++) {
            int half = (int) Math.round(Math.sqrt((double) radius * radius - (double) dy * dy));
            g.method_25294(cx - half, cy + dy, cx + half, cy + dy + 1, color);
        }
    }

    /** One-pixel circle outline, row by row. */
    private static void ring(class_332 g, int cx, int cy, int radius, int color) {
        for (int dy = -radius; dy <= radius; dy++) {
            int outer = (int) Math.round(Math.sqrt((double) radius * radius - (double) dy * dy));
            int inner = (int) Math.round(Math.sqrt(Math.max(0, (double) (radius - 1) * (radius - 1) - (double) dy * dy)));
            g.method_25294(cx - outer, cy + dy, cx - inner, cy + dy + 1, color);
            g.method_25294(cx + inner, cy + dy, cx + outer, cy + dy + 1, color);
        }
    }

    private static void slot(class_332 g, int cx, int cy, boolean highlight) {
        int x = cx - 9, y = cy - 9;
        if (highlight) g.method_25294(x - 2, y - 2, x + 20, y + 20, 0xFF3FBFFF);
        g.method_25294(x, y, x + 18, y + 18, 0xFF373737);
        g.method_25294(x + 1, y + 1, x + 18, y + 18, 0xFFFFFFFF);
        g.method_25294(x + 1, y + 1, x + 17, y + 17, 0xFF8B8B8B);
        if (highlight) g.method_25294(x + 1, y + 1, x + 17, y + 17, 0x8099DDFF);
    }

    @Override
    public boolean method_25401(double mx, double my, double scrollX, double scrollY) {
        int count = modules.size();
        selected = Math.floorMod(selected + (scrollY > 0 ? -1 : 1), count);
        return true;
    }

    @Override
    public void method_25393() {
        // Confirm as soon as the wheel key is no longer held, reading the raw key or mouse button state.
        long window = this.field_22787.method_22683().method_4490();
        class_3675.class_306 key = class_3675.method_15981(QFKeys.STAFF_WHEEL.method_1428());
        boolean held = key.method_1442() == class_3675.class_307.field_1672
                ? GLFW.glfwGetMouseButton(window, key.method_1444()) == GLFW.GLFW_PRESS
                : class_3675.method_15987(window, key.method_1444());
        if (!held) confirm();
    }

    private void confirm() {
        StaffModule chosen = modules.get(selected).module();
        if (chosen != current) {
            QuantumNetworking.sendToServer(new SelectModulePacket(chosen.id()));
        }
        this.method_25419();
    }
}
