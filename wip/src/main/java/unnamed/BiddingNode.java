package unnamed;

public class BiddingNode {
}
