/*
 * Holds named string values in a tree of nested interfaces. Every field is an implicitly public
 * static final String set from StringDecoder.decode when its interface is initialized. The
 * initializers are method calls rather than constant expressions, so each nested interface is
 * initialized on its own the first time one of its fields is read. That first read runs all of the
 * interface's decode calls in the order written. Reading a field of an inner interface does not
 * initialize the outer one, so untouched groups never run their calls.
 */
package unnamed;

/** Groups of string constants, each decoded once when its interface is initialized. */
public interface StringTable2 {

  /**
   * Reading any of these top-level fields initializes StringTable2 itself, which runs only these
   * three initializers and leaves every nested interface uninitialized.
   */
  String value01 = StringDecoder.decode("");
  String value02 = StringDecoder.decode("");
  String value03 = StringDecoder.decode("");

  /**
   * Nested interfaces are implicitly public and static, so callers reach these values through
   * qualified names such as StringTable2.ResourceGroupOne.value01 without any instance.
   */
  interface ResourceGroupOne {
    String value01 = StringDecoder.decode("");

    /**
     * Field names repeat across levels. Inside this interface an unqualified value01 resolves to
     * its own field, shadowing the one in ResourceGroupOne, so code that needs the outer value
     * must qualify it.
     */
    interface NestedEntryOne {
      String value01 = StringDecoder.decode("");

      String value02 = StringDecoder.decode("");
    }
  }

  interface ResourceGroupTwo {
    String value01 = StringDecoder.decode("");

    interface NestedEntryTwo {
      String value01 = StringDecoder.decode("");
      String value02 = StringDecoder.decode("");
      String value03 = StringDecoder.decode("");
    }
  }

  interface ResourceGroupThree {
    String value01 = StringDecoder.decode("");

    interface NestedEntryThree {
      String value01 = StringDecoder.decode("");
      String value02 = StringDecoder.decode("");
      String value03 = StringDecoder.decode("");
    }
  }

  interface ResourceGroupFour {
    String value01 = StringDecoder.decode("");

    /**
     * These fields are not compile-time constants, so a read compiles to a field access rather
     * than an inlined literal. A changed argument reaches callers without recompiling them.
     */
    interface NestedEntryFour {
      String value01 = StringDecoder.decode("");
      String value02 = StringDecoder.decode("");
      String value03 = StringDecoder.decode("");
      String value04 = StringDecoder.decode("");
      String value05 = StringDecoder.decode("");
      String value06 = StringDecoder.decode("");
      String value07 = StringDecoder.decode("");
      String value08 = StringDecoder.decode("");
    }
  }

  interface ResourceGroupFive {
    String value01 = StringDecoder.decode("");

    interface NestedEntryFive {
      String value01 = StringDecoder.decode("");
    }
  }

  interface ResourceGroupSix {
    String value01 = StringDecoder.decode("");

    /**
     * If any decode call here throws, initialization of NestedEntrySix fails with
     * ExceptionInInitializerError. Every later read of any field in it then throws
     * NoClassDefFoundError, so a single failing entry makes the whole interface unusable.
     */
    interface NestedEntrySix {
      String value01 = StringDecoder.decode("");
      String value02 = StringDecoder.decode("");
      String value03 = StringDecoder.decode("");
      String value04 = StringDecoder.decode("");
      String value05 = StringDecoder.decode("");
      String value06 = StringDecoder.decode("");
      String value07 = StringDecoder.decode("");
      String value08 = StringDecoder.decode("");
      String value09 = StringDecoder.decode("");
      String value10 = StringDecoder.decode("");
      String value11 = StringDecoder.decode("");
      String value12 = StringDecoder.decode("");
      String value13 = StringDecoder.decode("");
      String value14 = StringDecoder.decode("");
      String value15 = StringDecoder.decode("");
      String value16 = StringDecoder.decode("");
      String value17 = StringDecoder.decode("");
      String value18 = StringDecoder.decode("");
      String value19 = StringDecoder.decode("");
      String value20 = StringDecoder.decode("");
      String value21 = StringDecoder.decode("");
      String value22 = StringDecoder.decode("");
      String value23 = StringDecoder.decode("");
      String value24 = StringDecoder.decode("");
      String value25 = StringDecoder.decode("");
      String value26 = StringDecoder.decode("");
      String value27 = StringDecoder.decode("");
      String value28 = StringDecoder.decode("");
      String value29 = StringDecoder.decode("");
      String value30 = StringDecoder.decode("");
      String value31 = StringDecoder.decode("");
      String value32 = StringDecoder.decode("");
      String value33 = StringDecoder.decode("");
      String value34 = StringDecoder.decode("");
      String value35 = StringDecoder.decode("");
      String value36 = StringDecoder.decode("");
      String value37 = StringDecoder.decode("");
      String value38 = StringDecoder.decode("");
      String value39 = StringDecoder.decode("");
      String value40 = StringDecoder.decode("");
      String value41 = StringDecoder.decode("");
      String value42 = StringDecoder.decode("");
      String value43 = StringDecoder.decode("");
      String value44 = StringDecoder.decode("");
      String value45 = StringDecoder.decode("");
      String value46 = StringDecoder.decode("");
      String value47 = StringDecoder.decode("");
      String value48 = StringDecoder.decode("");
      String value49 = StringDecoder.decode("");
      String value50 = StringDecoder.decode("");
      String value51 = StringDecoder.decode("");
      String value52 = StringDecoder.decode("");
      String value53 = StringDecoder.decode("");
      String value54 = StringDecoder.decode("");
    }
  }

  interface ResourceGroupSeven {
    String value01 = StringDecoder.decode("");

    /**
     * The same order rule holds here: value02 to value04 are only set after value01's initializer
     * has returned.
     */
    interface NestedEntrySeven {
      String value01 = StringDecoder.decode("");

      String value02 = StringDecoder.decode("");
      String value03 = StringDecoder.decode("");
      String value04 = StringDecoder.decode("");
    }
  }


  /**
   * Unlike the other groups, this one declares its values directly with no nested interface, so
   * the first read of any of them initializes all three at once.
   */
  interface ResourceGroupEight {
    String value01 = StringDecoder.decode("");
    String value02 = StringDecoder.decode("");
    String value03 = StringDecoder.decode("");
  }
}
