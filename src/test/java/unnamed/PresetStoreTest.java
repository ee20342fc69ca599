package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class PresetStoreTest {
    private static final Set<TrackType> MINIMAL = EnumSet.of(TrackType.TRACK_ERROR, TrackType.TRACK_EXCEPTION, TrackType.TRACK_ISM_VERSION,
            TrackType.TRACK_MC_VERSION, TrackType.TRACK_OS, TrackType.TRACK_JAVA_VERSION, TrackType.TRACK_COPY_PROTECTION);

    @Test
    void presetsEnableTheirKindsAndTableEditsSwitchOneAndBothSurviveARestart() throws Exception {
        try (HitServer ignored = new HitServer()) {
            for (Preset preset : Preset.values()) {
                PresetStore.setPreset(preset.getId());
                for (TrackType type : TrackType.values()) {
                    boolean expected = preset == Preset.PRESET_NORMAL || preset == Preset.PRESET_MINIMAL && MINIMAL.contains(type);
                    assertEquals(expected, TrackingSettings.isEnabled(type), preset + " " + type);
                }
            }
            PresetStore.setPreset(Preset.PRESET_MINIMAL.getId());
            SettingsStore.load();
            assertEquals(1, PresetStore.selectedPreset.getValue());
            assertTrue(PresetStore.lookup(TrackType.TRACK_OS));
            assertFalse(PresetStore.lookup(TrackType.TRACK_SEARCH));

            PresetStore.setEnabled(TrackType.TRACK_SEARCH, true);
            SettingsStore.load();
            assertEquals(PresetStore.PRESET_CUSTOM, PresetStore.selectedPreset.getValue());
            for (TrackType type : TrackType.values()) {
                assertEquals(MINIMAL.contains(type) || type == TrackType.TRACK_SEARCH, TrackingSettings.isEnabled(type), type.toString());
            }
        }
    }
}
