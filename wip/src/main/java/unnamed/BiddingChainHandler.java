package unnamed;

public class BiddingChainHandler {
}
