package di;

import java.util.Set;

/**
 * A Component that can hand out every registered value of a type.
 */
public interface ComponentContainer extends Component {
    <T> Set<T> setOf(Class<T> type);
}
