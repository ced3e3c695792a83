package unnamed;

public class LoaderRank {
}
