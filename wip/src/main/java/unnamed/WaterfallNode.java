package unnamed;

public class WaterfallNode {
}
