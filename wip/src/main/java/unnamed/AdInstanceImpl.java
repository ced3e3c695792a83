package unnamed;

public class AdInstanceImpl {
}
