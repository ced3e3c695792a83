package unnamed;

public interface AdChainHandler {
}
