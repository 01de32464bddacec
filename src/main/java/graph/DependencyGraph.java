package graph;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

/**
 * A directional graph of objects with helper methods for determining dependency order
 */
public final class DependencyGraph<T> {

    /**
     * Lists freed by clear() are kept here and reused by addEdge() before a new list is allocated.
     */
    private final Pools.SimplePool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    /**
     * Every node is a key. Its value is its list of dependencies, or null until addEdge gives it
     * one. Key order is also the order topologicalSort starts its walks from.
     */
    private final SimpleArrayMap<T, ArrayList<T>> edges = new SimpleArrayMap<>();
    private final ArrayList<T> sorted = new ArrayList<>();
    /**
     * Reused on every sort as the set of nodes on the current visit path.
     */
    private final HashSet<T> pool = new HashSet<>();

    /**
     * Depth-first visit that appends a node only after all of its dependencies. For addEdge(a, b)
     * the result is [b, a]. sorted.contains scans the list, so a full sort is O(n²) in the number
     * of nodes.
     */
    private void visit(T child, ArrayList<T> sorted, HashSet<T> stack) {
        if (sorted.contains(child)) {
            return;
        }

        // A node that is still on the path has been reached again through its own edges. The
        // exception leaves sorted and the stack partly filled; the next topologicalSort call
        // clears both.
        if (stack.contains(child)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        stack.add(child);
        ArrayList<T> list = edges.getOrDefault(child, null);
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; ) {
                T c = list.get(i);
                visit(c, sorted, stack);
                i++;
            }
        }
        stack.remove(child);
        sorted.add(child);
    }

    /**
     * Adds a dependency edge to the graph. toNode will be visited before fromNode.
     * Both fromNode and toNode must be present in the graph
     *
     * @param fromNode The node with the dependency on toNode
     * @param toNode   The dependency
     */
    public final void addEdge(View fromNode, View toNode) {
        SimpleArrayMap<T, ArrayList<T>> edgeMap = edges;
        // Checked before any change, so a rejected edge leaves the graph as it was.
        if (!edgeMap.containsKey((T) fromNode) || !edgeMap.containsKey((T) toNode)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }

        ArrayList<T> nearEdges = edgeMap.getOrDefault(fromNode, null);
        if (nearEdges == null) {
            // The pool may be empty and return null, hence the fallback.
            nearEdges = listPool.acquire();
            if (nearEdges == null) {
                nearEdges = new ArrayList<>();
            }
            edgeMap.put((T) fromNode, nearEdges);
        }
        // Duplicates are not filtered, so adding the same edge twice stores toNode twice.
        nearEdges.add((T) toNode);
    }

    /**
     * Add's a node only if it is not already present in the graph.
     *
     * @param node The node to add
     */
    public final void addNode(View node) {
        SimpleArrayMap<T, ArrayList<T>> edgeMap = edges;
        if (!edgeMap.containsKey((T) node)) {
            edgeMap.put((T) node, null);
        }
    }

    /**
     * Removes all nodes and edges from the graph.
     */
    public final void clear() {
        SimpleArrayMap<T, ArrayList<T>> edgeMap = edges;
        int size = edgeMap.size();
        for (int index = 0; index < size; ) {
            ArrayList<T> list = edgeMap.valueAt(index);
            if (list != null) {
                // Lists are emptied before release so a reused list never carries old edges.
                list.clear();
                listPool.release(list);
            }
            index++;
        }
        edgeMap.clear();
    }

    /**
     * Obtain a list of dependencies for the given node (toNode in calls to addEdge()).
     *
     * @param node The node to get dependencies of
     * @return A list of dependencies, or null if there are none
     */
    public final List<T> getDependencies(T node) {
        // Returns null both for nodes without edges and for nodes not in the graph.
        return (List<T>) edges.getOrDefault(node, null);
    }

    /**
     * Get a list of nodes that depend on the given node (fromNode in calls to addEdge()).
     *
     * @param node The node previously passed as a toNode in calls to addEdge
     * @return A list of nodes that depend on the given node, or null if none do
     */
    public final ArrayList getDependents(Object node) {
        // Stays null when no node matches, so callers must check for null rather than for an empty
        // list.
        ArrayList result = null;
        SimpleArrayMap edgeMap = edges;

        int size = edgeMap.size();
        for (int i = 0; i < size; ) {
            ArrayList list = (ArrayList) edgeMap.valueAt(i);
            if (list != null && list.contains(node)) {
                if (result == null) {
                    result = new ArrayList();
                }
                result.add(edgeMap.keyAt(i));
            }
            i++;
        }

        return result;
    }

    /**
     * Outputs a new list of nodes ordered in such a way that when iterated upon dependencies always
     * appear before the dependents
     */
    public final ArrayList<T> topologicalSort() {
        // Returns this.sorted itself. The next call clears and refills it, so copy the result if
        // it must outlive that call.
        ArrayList<T> sorted = this.sorted;
        sorted.clear();
        HashSet<T> pool = this.pool;
        pool.clear();
        SimpleArrayMap<T, ArrayList<T>> edgeMap = edges;
        int size = edgeMap.size();
        // Every node is a starting point, so nodes with no edges still appear in the output.
        for (int i = 0; i < size; ) {
            visit(edgeMap.keyAt(i), sorted, pool);
            i++;
        }
        return sorted;
    }

    /**
     * Determines if a given node has any dependents
     *
     * @param node The node to check
     * @return true if at least one node depends on the given node, otherwise false
     */
    public final boolean hasDependent(View node) {
        SimpleArrayMap<T, ArrayList<T>> edgeMap = edges;
        int size = edgeMap.size();
        for (int i = 0; i < size; ) {
            ArrayList<T> list = edgeMap.valueAt(i);
            if (list != null && list.contains(node)) {
                return true;
            }
            i++;
        }
        return false;
    }

    public final boolean contains(View node) {
        return edges.containsKey((T) node);
    }
}
