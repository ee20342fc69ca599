/*
 * Static desktop helpers. They measure string widths with one shared render context, rounding up.
 * They highlight every case-insensitive match of a term in a text component, open a URL in the
 * system browser and turn a component into a file drop target. Errors from highlighting, browsing
 * and dropping are logged through Services2, not thrown.
 */
package unnamed;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.font.FontRenderContext;
import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Locale;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.JTextComponent;

/**
 * Text widths and a few text and desktop helpers.
 */
public final class TextMeasurer {
    /**
     * A null transform means identity; the two flags turn on anti-aliasing and fractional metrics,
     * so widths come out fractional before rounding.
     */
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    private TextMeasurer() {
        // empty
    }

    public static int measureWidth(@NotNull Font font, @NotNull String text) {
        // Rounds up so the measured width never falls short of the text; a bounds width of 52.3
        // gives 53.
        return (int) Math.ceil(font.getStringBounds(text, CONTEXT).getWidth());
    }

    public static int stringWidth(@NotNull Font font, @NotNull String text) {
        return measureWidth(font, text);
    }

    /**
     * The width of the widest text in all arrays.
     */
    public static int measure(@NotNull Font font, @NotNull String[]... texts) {
        // Starts at zero, so no arrays, or only empty arrays, give a width of 0.
        int width = 0;
        for (String[] array : texts) {
            for (String text : array) {
                width = Math.max(width, measureWidth(font, text));
            }
        }
        return width;
    }

    public static int maxWidth(@NotNull Font font, @NotNull String[] texts) {
        return measure(font, texts);
    }

    /**
     * The widest text in the text font.
     */
    public static int measure(@NotNull String[] texts) {
        return measure(Theme.getTextFont(), texts);
    }

    /**
     * Marks every occurrence of term, ignoring case.
     */
    public static void highlight(@NotNull JTextComponent component, @NotNull String term) {
        // An empty term would match at every index without moving the loop forward, so it returns
        // before searching.
        if (term.isEmpty()) {
            return;
        }
        // Lower-casing both with Locale.ROOT makes matching case-insensitive without
        // locale-specific casing rules.
        String text = component.getText().toLowerCase(Locale.ROOT);
        String search = term.toLowerCase(Locale.ROOT);
        DefaultHighlighter.DefaultHighlightPainter painter = new DefaultHighlighter.DefaultHighlightPainter(Theme.getHighlightColor());
        try {
            // Each new search starts past the end of the last match, so matches never overlap;
            // "aa" in "aaaa" marks 0 to 2 and 2 to 4.
            for (int i = text.indexOf(search); i >= 0; i = text.indexOf(search, i + search.length())) {
                component.getHighlighter().addHighlight(i, i + search.length(), painter);
            }
        } catch (BadLocationException e) {
            Services2.getLogger().log(e);
        }
    }

    public static void clearHighlight(@NotNull JTextComponent component) {
        component.getHighlighter().removeAllHighlights();
    }

    /**
     * Opens the address in the system browser.
     */
    public static void openUrl(@NotNull String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            Services2.getLogger().log(e);
        }
    }

    /**
     * Hands the files dropped on the component to the handler.
     */
    public static void addFileDrop(@NotNull Component component, @NotNull FileDropHandler handler) {
        new DropTarget(component, new DropTargetAdapter() {
            @Override
            @SuppressWarnings("unchecked")
            public void drop(DropTargetDropEvent event) {
                // The drop is accepted as a copy before its data is read; dropComplete then
                // reports whether the handler got the file list.
                event.acceptDrop(DnDConstants.ACTION_COPY);
                try {
                    handler.filesDropped((List<File>) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor));
                    event.dropComplete(true);
                } catch (Exception e) {
                    event.dropComplete(false);
                    Services2.getLogger().log(e);
                }
            }
        });
    }
}
