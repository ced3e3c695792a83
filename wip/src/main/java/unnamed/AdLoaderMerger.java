package unnamed;

public class AdLoaderMerger {
}
