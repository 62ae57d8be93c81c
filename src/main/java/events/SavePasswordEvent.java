package events;

/** The "save passwords" setting after the user changed it. */
public class SavePasswordEvent {

    /**
     * The new value of the setting after the change, not the previous one.
     */
    public final boolean savePassword;

    public SavePasswordEvent(boolean savePassword) {
        this.savePassword = savePassword;
    }
}
