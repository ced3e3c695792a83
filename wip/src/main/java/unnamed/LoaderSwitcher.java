package unnamed;

public class LoaderSwitcher {
}
