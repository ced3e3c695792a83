package unnamed;

public class LoaderChecker {
}
