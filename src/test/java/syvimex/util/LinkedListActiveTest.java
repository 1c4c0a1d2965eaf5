/*
 * Checks LinkedListActive, a list with a cursor. The tests cover where add and incert put an item
 * relative to the cursor, where the cursor lands after remove, and how moves and navigation behave
 * at both ends and on an empty list. items copies the contents by index for comparison.
 */
package syvimex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LinkedListActiveTest {

    private static List<Object> items(LinkedListActive list) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getSize(); i++)
            items.add(list.getObject(i));
        return items;
    }

    @Test
    void addGoesAfterTheCursorAndIncertBeforeIt() {
        LinkedListActive list = new LinkedListActive();
        // Trace: incert on the empty list gives [a]. add puts c after the cursor and moves onto
        // it, giving [a, c]. incert puts b before c, giving [a, b, c] with the cursor on b at
        // index 1. add then puts x after b.
        list.incert("a");
        list.add("c");
        list.incert("b");
        assertEquals(List.of("a", "b", "c"), items(list));
        assertEquals(1, list.getIndex());
        list.add("x");
        assertEquals(List.of("a", "b", "x", "c"), items(list));
        assertEquals("x", list.getObject());
    }

    @Test
    void removeKeepsTheCursorOrStepsBackAtTheEnd() {
        LinkedListActive list = new LinkedListActive();
        list.add("a");
        list.add("b");
        list.add("c");
        list.setIndex(1);
        // Removing b at index 1 keeps index 1, which now holds c. Removing c, the last item, steps
        // back to index 0. Removing the only item leaves index -1 and size 0.
        list.remove();
        assertEquals(List.of("a", "c"), items(list));
        assertEquals("c", list.getObject());
        list.remove();
        assertEquals(0, list.getIndex());
        list.remove();
        assertEquals(-1, list.getIndex());
        assertEquals(0, list.getSize());
    }

    @Test
    void movesCarryTheCurrentItemAndNavigationStopsAtTheEnds() {
        LinkedListActive list = new LinkedListActive();
        // On an empty list, next and last leave the index at -1.
        list.next();
        list.last();
        assertEquals(-1, list.getIndex());
        list.add("a");
        list.add("b");
        list.add("c");
        // After three adds the cursor is on c. moveUp swaps c with b and the cursor follows to
        // index 1. moveDoun swaps them back.
        list.moveUp();
        assertEquals(List.of("a", "c", "b"), items(list));
        assertEquals(1, list.getIndex());
        list.moveDoun();
        assertEquals(List.of("a", "b", "c"), items(list));
        // next at the end stays at 2, and pred at the start stays at 0.
        list.next();
        list.last();
        assertEquals(2, list.getIndex());
        list.first();
        list.pred();
        assertEquals(0, list.getIndex());
        list.next();
        assertEquals(1, list.getIndex());
        // An index past the end is ignored, and the cursor stays at 1.
        list.setIndex(5);
        assertEquals(1, list.getIndex());
    }
}
