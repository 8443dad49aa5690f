package just.caller.krishnaphotosuit.activity;

class IntSelectListener implements colorpicker.SelectionListener {

    final EditActivity activity;

    IntSelectListener(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * The selected value is discarded.
     */
    @Override
    public void onSelected(int i) {
    }


}
