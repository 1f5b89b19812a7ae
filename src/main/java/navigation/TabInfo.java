package navigation;

/**
 * One tab of the bottom bar: its title, its type tag and the drawables shown when it is selected
 * (animated) or not (static).
 */
public interface TabInfo {
    int getAnimateRes();

    String getName();

    int getStaticRes();

    String getTabType();
}
