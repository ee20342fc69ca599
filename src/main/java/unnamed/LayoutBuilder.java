package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Where a widget sits, read from a spec string {@code [V|H] horizontal "," vertical}; each axis is
 * {@code anchor [<a>] size [<b>]}. Anchors: {@code [[} leading edge, {@code ]]} trailing edge,
 * {@code ||} centred, {@code []} after the reference, {@code ][} before it. Sizes: {@code p}
 * preferred, {@code m} fill, {@code M850} fill up to 850, {@code s} the standard control height, or
 * a number. {@code <n>} is a margin of n and {@code <>} the theme gap. Against a reference,
 * {@code [[ ]] ||} align with its edges or centre, and a leading {@code <n>} of {@code [[} moves it in. With one reference a {@code V} or {@code H} prefix
 * limits it to that axis; with two, the first governs the horizontal axis and the second the
 * vertical one. A widget constructor hands itself to {@link #add}; the parent's {@link #MANAGER}
 * then places its children in creation order.
 */
public class LayoutBuilder {
    /**
     * Lays out the children of a spec parent and sizes the parent to cover them.
     */
    static final LayoutManager MANAGER = new Manager();
    static final int STANDARD_HEIGHT = 30;

    @NotNull
    private final Container parent;
    @Nullable
    private final Component refH;
    @Nullable
    private final Component refV;
    @NotNull
    private final Axis horizontal;
    @NotNull
    private final Axis vertical;
    private int height;

    private LayoutBuilder(@Nullable Container parent, @NotNull String spec, @Nullable Component first, @Nullable Component second) {
        char prefix = spec.charAt(0);
        String axes = prefix == 'V' || prefix == 'H' ? spec.substring(1) : spec;
        int comma = axes.indexOf(',');
        this.horizontal = new Axis(axes.substring(0, comma));
        this.vertical = new Axis(axes.substring(comma + 1));
        this.refH = second != null || prefix != 'V' ? first : null;
        this.refV = second != null ? second : prefix != 'H' ? first : null;
        this.parent = parent != null ? parent : first.getParent();
    }

    @NotNull
    public static LayoutBuilder of(@NotNull Container parent, @NotNull String spec) {
        return new LayoutBuilder(parent, spec, null, null);
    }

    @NotNull
    public static LayoutBuilder of(@NotNull String spec, @NotNull Component ref) {
        return new LayoutBuilder(null, spec, ref, null);
    }

    @NotNull
    public static LayoutBuilder of(@NotNull String spec, @NotNull Component refH, @NotNull Component refV) {
        return new LayoutBuilder(null, spec, refH, refV);
    }

    /**
     * The section number n only orders the sections in the source; the spec alone places them.
     */
    @NotNull
    public static LayoutBuilder of(@NotNull Container parent, @NotNull String spec, int n) {
        return of(parent, spec);
    }

    @NotNull
    public static LayoutBuilder of(@NotNull String spec, @NotNull Component ref, int n) {
        return of(spec, ref);
    }

    public static LayoutBuilder within(Container parent, String spec) { return of(parent, spec); }

    public static LayoutBuilder inside(Container parent, String spec) { return of(parent, spec); }

    public static LayoutBuilder inside(Container parent, String spec, int n) { return of(parent, spec); }

    public static LayoutBuilder spanWithin(Container parent, String spec, int n) { return of(parent, spec); }

    public static LayoutBuilder create(Container parent, String spec) { return of(parent, spec); }

    public static LayoutBuilder build(Container parent, String spec) { return of(parent, spec); }

    public static LayoutBuilder layout(Container parent, String spec) { return of(parent, spec); }

    public static LayoutBuilder place(Container parent, String spec) { return of(parent, spec); }

    public static LayoutBuilder relativeTo(String spec, Component ref) { return of(spec, ref); }

    public static LayoutBuilder relativeTo(String spec, Component refH, Component refV) { return of(spec, refH, refV); }

    public static LayoutBuilder relativeTo(String spec, Component ref, int n) { return of(spec, ref); }

    public static LayoutBuilder spanAfter(String spec, Component ref, int n) { return of(spec, ref); }

    public static LayoutBuilder after(String spec, Component ref) { return of(spec, ref); }

    public static LayoutBuilder after(String spec, Component refH, Component refV) { return of(spec, refH, refV); }

    public static LayoutBuilder build(String spec, Component ref) { return of(spec, ref); }

    public static LayoutBuilder build(String spec, Component refH, Component refV) { return of(spec, refH, refV); }

    public static LayoutBuilder layout(String spec, Component ref) { return of(spec, ref); }

    public static LayoutBuilder placeBeside(String spec, Component ref) { return of(spec, ref); }

    /**
     * Adds the widget to the spec's parent, which lays it out by this spec.
     */
    void add(@NotNull JComponent widget) {
        widget.putClientProperty(LayoutBuilder.class, this);
        parent.add(widget);
    }

    /**
     * The height given by the last layout.
     */
    public int getHeight() {
        return height;
    }

    /**
     * The margin the widget's spec asks for below it, 0 without a spec.
     */
    static int bottomMargin(@NotNull Component widget) {
        LayoutBuilder spec = specOf(widget);
        return spec == null ? 0 : spec.vertical.trail;
    }

    /**
     * The spec the widget was added with, or null.
     */
    @Nullable
    private static LayoutBuilder specOf(@NotNull Component widget) {
        return widget instanceof JComponent ? (LayoutBuilder) ((JComponent) widget).getClientProperty(LayoutBuilder.class) : null;
    }

    /**
     * Computes the children's bounds at the parent's current size. When required is given, it
     * receives the size the parent needs: the largest extent plus trailing margins, fills counted
     * as empty. When apply is set, each child is given its bounds at once, so a later child sees
     * what an earlier one made of them.
     */
    private static void compute(@NotNull Container parent, @Nullable int[] required, boolean apply) {
        Insets in = parent.getInsets();
        int width = parent.getWidth() - in.left - in.right;
        int height = parent.getHeight() - in.top - in.bottom;
        Component[] children = parent.getComponents();
        Rectangle[] bounds = new Rectangle[children.length];
        for (int i = 0; i < children.length; i++) {
            Component child = children[i];
            LayoutBuilder spec = specOf(child);
            if (spec == null) {
                // Children without a spec keep the bounds they were given.
                bounds[i] = child.getBounds();
                if (required != null) {
                    required[0] = Math.max(required[0], bounds[i].x + bounds[i].width);
                    required[1] = Math.max(required[1], bounds[i].y + bounds[i].height);
                }
                continue;
            }
            Dimension pref = child.getPreferredSize();
            Rectangle h = spec.refH == null ? null : boundsOf(spec.refH, parent, children, bounds);
            Rectangle v = spec.refV == null ? null : boundsOf(spec.refV, parent, children, bounds);
            int[] x = spec.horizontal.place(width, pref.width, h == null ? null : new int[]{h.x - in.left, h.x - in.left + h.width});
            if (apply && child instanceof LabelBase) {
                // Wrapped text needs its width to know its height.
                child.setSize(x[1], Math.max(child.getHeight(), 1));
                pref = child.getPreferredSize();
            }
            int[] y = spec.vertical.place(height, pref.height, v == null ? null : new int[]{v.y - in.top, v.y - in.top + v.height});
            bounds[i] = new Rectangle(in.left + x[0], in.top + y[0], x[1], y[1]);
            if (apply) {
                // The 4-int form, which some widgets override to adjust their bounds.
                child.setBounds(bounds[i].x, bounds[i].y, bounds[i].width, bounds[i].height);
                bounds[i] = child.getBounds();
                spec.height = bounds[i].height;
            }
            if (required != null) {
                required[0] = Math.max(required[0], spec.horizontal.required(h == null, x));
                required[1] = Math.max(required[1], spec.vertical.required(v == null, y));
            }
        }
    }

    @NotNull
    private static Rectangle boundsOf(@NotNull Component ref, @NotNull Container parent, @NotNull Component[] children, @NotNull Rectangle[] bounds) {
        for (int i = 0; i < children.length; i++) {
            if (children[i] == ref && bounds[i] != null) {
                return bounds[i];
            }
        }
        return ref.getParent() == parent ? ref.getBounds() : SwingUtilities.convertRectangle(ref.getParent(), ref.getBounds(), parent);
    }

    /**
     * One axis of a spec: anchor, margins and size.
     */
    private static final class Axis {
        @NotNull
        final String anchor;
        /**
         * 'p' preferred, 'm' fill up to value, 'f' fixed value.
         */
        final char kind;
        int value;
        int lead;
        /**
         * The leading margins given as numbers: against a reference they move a {@code [[} widget in; the gap does not.
         */
        int shift;
        int trail;

        Axis(@NotNull String text) {
            anchor = text.substring(0, 2);
            int i = 2;
            char kind = 'p';
            boolean sizeRead = false;
            while (i < text.length()) {
                char c = text.charAt(i);
                if (c == '<') {
                    int end = text.indexOf('>', i);
                    int margin = end == i + 1 ? Theme.getGap() : Integer.parseInt(text.substring(i + 1, end));
                    if (sizeRead) {
                        trail += margin;
                    } else {
                        lead += margin;
                        shift += end == i + 1 ? 0 : margin;
                    }
                    i = end + 1;
                    continue;
                }
                int end = i + 1;
                while (end < text.length() && Character.isDigit(text.charAt(end))) {
                    end++;
                }
                if (c == 'm') {
                    kind = 'm';
                    value = Integer.MAX_VALUE;
                } else if (c == 'M') {
                    kind = 'm';
                    value = Integer.parseInt(text.substring(i + 1, end));
                } else if (c == 's') {
                    kind = 'f';
                    value = STANDARD_HEIGHT;
                } else if (Character.isDigit(c)) {
                    kind = 'f';
                    value = Integer.parseInt(text.substring(i, end));
                }
                sizeRead = true;
                i = end;
            }
            this.kind = kind;
        }

        /**
         * Returns {start, size} within an extent, against the reference's {start, end} if given.
         */
        @NotNull
        int[] place(int extent, int preferred, @Nullable int[] ref) {
            int size = kind == 'p' ? preferred : kind == 'f' ? value : 0;
            // lo and hi bound a fill; the anchor decides which of them the widget sticks to.
            int lo;
            int hi;
            switch (anchor) {
                case "[[":
                    lo = ref == null ? lead : ref[0] + shift;
                    hi = extent - trail;
                    break;
                case "]]":
                    lo = lead;
                    hi = ref == null ? extent - trail : ref[1];
                    break;
                case "[]":
                    lo = (ref == null ? 0 : ref[1]) + lead;
                    hi = extent - trail;
                    break;
                case "][":
                    lo = lead;
                    hi = (ref == null ? extent : ref[0]) - trail;
                    break;
                default:
                    lo = ref == null ? lead : ref[0];
                    hi = ref == null ? extent - trail : ref[1];
            }
            if (kind == 'm') {
                size = Math.max(0, Math.min(hi - lo, value));
            }
            if (anchor.equals("]]") || anchor.equals("][")) {
                return new int[]{hi - size, size};
            }
            if (anchor.equals("||")) {
                return new int[]{lo + (hi - lo - size) / 2, size};
            }
            return new int[]{lo, size};
        }

        int required(boolean parentOnly, @NotNull int[] placed) {
            int size = kind == 'm' ? 0 : placed[1];
            return (parentOnly ? lead : placed[0]) + size + trail;
        }
    }

    /**
     * The layout of every spec parent.
     */
    private static final class Manager implements LayoutManager {
        @Override
        public void addLayoutComponent(String name, Component comp) {
        }

        @Override
        public void removeLayoutComponent(Component comp) {
        }

        @NotNull
        @Override
        public Dimension preferredLayoutSize(@NotNull Container parent) {
            int[] required = new int[2];
            compute(parent, required, false);
            Insets in = parent.getInsets();
            return new Dimension(required[0] + in.left + in.right, required[1] + in.top + in.bottom);
        }

        @NotNull
        @Override
        public Dimension minimumLayoutSize(@NotNull Container parent) {
            return preferredLayoutSize(parent);
        }

        @Override
        public void layoutContainer(@NotNull Container parent) {
            compute(parent, null, true);
        }
    }
}
