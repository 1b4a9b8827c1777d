package unnamed;

/**
 * A settings row bound to one option.
 */
public interface OptionView {
    Option getOption();

    void setOption(Option option);

    /**
     * Shows the row checked or not. The option itself is bound through setOption.
     */
    void setOptionChecked(boolean checked);
}
