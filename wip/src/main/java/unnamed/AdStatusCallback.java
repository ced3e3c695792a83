package unnamed;

public interface AdStatusCallback {
}
