package unnamed;

public interface AdLoadController {
}
