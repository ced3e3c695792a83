package unnamed;

public class WaterfallLastNode {
}
