package colorpicker;

/**
 * Stand-in for the unserved colour picker library: told each colour as it is picked.
 */
public interface SelectionListener {
    void onSelected(int color);
}
