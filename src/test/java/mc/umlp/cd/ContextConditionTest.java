/*
 * Wraps a model body into the class diagram c.M, runs parse and prepareCheck on it and compares
 * the findings that remain. One test fixes which findings appear and in what order, and the other
 * checks which models stay silent.
 */
package mc.umlp.cd;

import static mc.umlp.cd.ToolRun.run;
import static mc.umlp.cd.ToolRun.write;
import static org.junit.Assert.*;

import mc.umlp.cd.ets.check.CDJavaContextConditionConstants;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ContextConditionTest {

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  protected String check(String model) throws Exception {
    String file = write(dir.getRoot(), "c/M.cd", "package c; classdiagram M {\n" + model + "}");
    return run(true, "-workflow", "cd", "parse", "-workflow", "cd", "prepareCheck", file)
        .replace("INFO " + file + ": parsed successfully!\n", "").replace(" " + file + ":", "");
  }

  @Test
  public void prepareCheckReportsEachFindingAtItsLevel() throws Exception {
    String out = check("class Item { Item(int x); }\nclass Book extends Item { Book(int x); }\nclass Magazine;\n"
        + "class V { int a = \"x\"; byte b = 300; Book k = new Magazine(); byte c = 3; long d = 3; String s = \"x\";\n"
        + "  Item i = new Book(1); final int id; /int total = 5; V(int i) { x = i; } }\n"
        + "enum Color { RED(1), BLUE(\"x\"); Color(int code); }\n"
        + "class A { int x = 1; int get(); }\ninterface B { int x = 2; }\nclass C extends A implements B;\n"
        + "class D extends A { int x = 2; int y = x; int z = get(); int w = m(1); String s = m(\"x\"); int t = this.m(1);\n"
        + "  int bad = m(true); int m(int i); String m(String s); }\nclass F extends D; class G { D d; int v = d.get(); }\n"
        + "class W { List<A> l = new ArrayList<A>(); java.util.Collection<A> c = new HashSet<A>(); Number n = 3; byte b = -1;\n"
        + "  char ch = 'a' + 1; byte bin = 0b101; byte big = -129; float f = 1e-3f; List<A> wrong = new HashMap<A, A>(); }\n"
        + "enum K { S(3), R(null); K(Integer i); }\n");
    // Six attribute values fail their types and one enum constant fails its constructor, then
    // three warnings follow. Because the line count is fixed too, every other attribute, such as
    // byte b = -1 or Number n = 3, must give nothing.
    String[] expected = {"ERROR 0xA1110 The value of attribute a ", "ERROR 0xA1110 The value of attribute b ",
        "ERROR 0xA1110 The value of attribute k ", "ERROR 0xA1110 The value of attribute bad ",
        "ERROR 0xA1110 The value of attribute big ", "ERROR 0xA1110 The value of attribute wrong ",
        "ERROR 0xA1114 The arguments of the enum constant BLUE ",
        "WARNING 0xA1111 The final attribute id ", "WARNING 0xA1112 The derived attribute total ",
        "WARNING 0xA1113 The type C inherits the attribute x "};
    String[] lines = out.split("\n");
    assertEquals(expected.length, lines.length);
    for (int i = 0; i < lines.length; i++) {
      assertTrue(lines[i], lines[i].startsWith(expected[i]));
    }
    // The first error ends with ". " followed by the attribute-value property name from the
    // constants class.
    assertTrue(lines[0].endsWith(". " + CDJavaContextConditionConstants.AttributeValueToType_Property));
  }

  @Test
  public void conditionsAcceptWhatTheyShould() throws Exception {
    // A final field set in the constructor, a derived attribute without a value, widening enum
    // arguments and a field redeclared in the subclass give no findings at all.
    assertEquals("", check("class V { final int id; final int n = 1; /int total; V(int i) { id = i; } }\n"
        + "enum E { R(1), S('c'); E(long code); }\nclass A { int x = 1; int y; }\ninterface B { int x = 2; int y; }\n"
        + "class C extends A implements B { int x = 3; }\nclass W { long a = m() + 1; int m(); }\n"));
    // With no constructor setting it, id is warned; two arguments for a one-parameter constructor
    // are an error.
    String out = check("class V { final int id; }\nenum E { R(1, 2); E(int code); }\n");
    assertTrue(out.contains("WARNING 0xA1111 The final attribute id is not initialized"));
    assertTrue(out.contains("ERROR 0xA1114 The arguments of the enum constant R"));
  }
}
