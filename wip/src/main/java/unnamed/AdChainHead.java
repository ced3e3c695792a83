package unnamed;

public class AdChainHead {
}
