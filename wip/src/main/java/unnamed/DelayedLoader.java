package unnamed;

public interface DelayedLoader {
}
