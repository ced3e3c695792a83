package unnamed;

public interface AdInstance {
}
