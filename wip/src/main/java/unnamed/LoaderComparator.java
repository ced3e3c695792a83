package unnamed;

public class LoaderComparator {
}
