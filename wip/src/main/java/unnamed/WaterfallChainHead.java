package unnamed;

public class WaterfallChainHead {
}
