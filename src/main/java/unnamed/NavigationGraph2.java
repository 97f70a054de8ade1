package unnamed;

public interface NavigationGraph2 {
}
