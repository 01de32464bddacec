/*
 * Checks DependencyGraph with Views as nodes, which need Robolectric to be built. The results show
 * that addEdge(x, y) makes x depend on y and that topologicalSort lists dependencies first. A
 * cycle makes the sort throw. An edge to a node never added is refused and leaves the graph as it
 * was.
 */
package graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {
    private final View a = new View(RuntimeEnvironment.getApplication());
    private final View b = new View(RuntimeEnvironment.getApplication());
    private final View c = new View(RuntimeEnvironment.getApplication());
    private final DependencyGraph<View> graph = new DependencyGraph<>();

    @Test
    public void dependenciesComeBeforeTheirDependents() {
        graph.addNode(a);
        graph.addNode(b);
        graph.addNode(c);
        graph.addEdge(a, b);
        graph.addEdge(b, c);
        // With a→b→c, c depends on nothing, so it comes first; b is the only node depending on c.
        assertEquals(Arrays.asList(c, b, a), graph.topologicalSort());
        assertEquals(Arrays.asList(b), graph.getDependents(c));
    }

    @Test
    public void aCycleThrows() {
        graph.addNode(a);
        graph.addNode(b);
        graph.addEdge(a, b);
        graph.addEdge(b, a);
        assertThrows(RuntimeException.class, graph::topologicalSort);
    }

    @Test
    public void anEdgeToAnUnknownNodeIsRefusedAndChangesNothing() {
        graph.addNode(a);
        assertThrows(IllegalArgumentException.class, () -> graph.addEdge(a, b));
        // a gets no dependency entry from the refused edge, and b is not added to the graph
        // either.
        assertNull(graph.getDependencies(a));
        assertFalse(graph.contains(b));
        assertEquals(Arrays.asList(a), graph.topologicalSort());
    }
}
