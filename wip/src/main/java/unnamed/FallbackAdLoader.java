package unnamed;

public class FallbackAdLoader {
}
