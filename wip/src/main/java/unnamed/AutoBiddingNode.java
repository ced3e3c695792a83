package unnamed;

public class AutoBiddingNode {
}
