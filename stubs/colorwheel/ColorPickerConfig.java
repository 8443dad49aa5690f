package colorwheel;

/**
 * Stand-in for the unserved colour picker library's configuration: only the style the app names.
 */
public class ColorPickerConfig {

    public enum ColorPickerStyle {
        FLOWER
    }
}
