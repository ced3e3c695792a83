package unnamed;

public class BiddingChainHead {
}
