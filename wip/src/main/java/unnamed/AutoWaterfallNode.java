package unnamed;

public class AutoWaterfallNode {
}
