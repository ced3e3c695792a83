package unnamed;

public class DefaultChainHandler {
}
