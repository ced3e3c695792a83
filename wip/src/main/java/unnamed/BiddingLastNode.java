package unnamed;

public class BiddingLastNode {
}
