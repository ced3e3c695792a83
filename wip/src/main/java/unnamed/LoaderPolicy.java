package unnamed;

public class LoaderPolicy {
}
