/*
 * Writes a fixed shop model with a chosen body for Order.m, exports its interface, runs one
 * refactoring workflow and returns the printed result from the refactored folder.
 */
package mc.umlp.cd;

import static mc.umlp.cd.ToolRun.run;
import static mc.umlp.cd.ToolRun.write;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class RefactoringTest {

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * The export runs first so that, when withInterface is set, "-mp" can point the refactoring at
   * the exported interface; otherwise the same model is refactored with no model path.
   */
  protected String refactor(String refactoring, String body, boolean withInterface) throws Exception {
    String file = write(dir.getRoot(), "p/Shop.cd", "package p; classdiagram Shop {\n"
        + "  abstract class Item { int price; boolean done; }\n  class Book extends Item { Book(int p) { price = p; } }\n"
        + "  class Order { void m(int v) " + body + " }\n  association [1] Order -> (item) Item [1];\n}\n");
    String out = dir.getRoot() + "/out";
    run(true, "-o", out, "-workflow", "cd", "parse", "-workflow", "cd", "createExported", file);
    List<String> args = new ArrayList<>(List.of("-o", dir.getRoot() + "/refactored"));
    if (withInterface) {
      args.addAll(List.of("-mp", out));
    }
    args.addAll(List.of("-workflow", "cd", "parse", "-workflow", "cd", refactoring, file));
    run(true, args.toArray(new String[0]));
    return Files.readString(new File(dir.getRoot(), "refactored/Shop.cd").toPath());
  }

  @Test
  public void factoryReplacesInstantiationsOfConcreteClasses() throws Exception {
    String out = refactor("factory", "{ Item i = new Book(2); Item j = new Item(); Object l = new java.util.ArrayList(); }", false);
    // Only instantiations of concrete model classes change: new Book(2) becomes a factory call,
    // while new Item() on the abstract Item and the library ArrayList stay as they are.
    assertTrue(out.contains("Item i = p.Shop.BookFactory.create(2);\n"));
    assertTrue(out.contains("Item j = new Item();\n      Object l = new java.util.ArrayList();\n"));
  }

  @Test
  public void getterSetterReplacesFieldAccess() throws Exception {
    String out = refactor("gettersetter", "{ item.price = v; boolean b = item.done; if (b) { Item item = null; item = null; }"
        + " v = (item).price; return item.price; }", false);
    // The constructor's own field write and each access through the role item become getter and
    // setter calls, with isDone for the boolean. Inside the if block a local item shadows the
    // role, so those lines stay.
    assertTrue(out.contains("Book(int p) {\n      setPrice(p);\n"));
    assertTrue(out.contains("{\n      getItem().setPrice(v);\n      boolean b = getItem().isDone();\n"
        + "      if (b) {\n        Item item = null;\n        item = null;\n      }\n      v = (getItem()).getPrice();\n"
        + "      return getItem().getPrice();\n    }"));
  }

  @Test
  public void compositionRemovesModelNamesWithTheInterfaceOnThePath() throws Exception {
    String body = "{ p.Shop.Item x = null; int m = p.Shop.Item.MAX; p.Shop.Item.create(); }";
    // With the interface on the model path, p.Shop.Item loses the model name and becomes p.Item;
    // without it, the names stay.
    assertTrue(refactor("composition", body, true).contains("p.Item x = null;\n      int m = p.Item.MAX;\n"
        + "      p.Item.create();\n"));
    assertTrue(refactor("composition", body, false).contains("p.Shop.Item x = null;\n      int m = p.Shop.Item.MAX;\n"
        + "      p.Shop.Item.create();\n"));
    // A model without a package: D.A becomes plain A, with the output folder used both for the
    // export and as the model path.
    String file = write(dir.getRoot(), "D.cd", "classdiagram D { class A; class B { void m() { D.A y = null; } } }");
    run(true, "-o", dir.getRoot() + "/d", "-workflow", "cd", "parse", "-workflow", "cd", "createExported", file);
    run(true, "-o", dir.getRoot() + "/d", "-mp", dir.getRoot() + "/d", "-workflow", "cd", "parse", "-workflow", "cd", "composition", file);
    assertTrue(Files.readString(new File(dir.getRoot(), "d/D.cd").toPath()).contains("  A y = null;"));
  }
}
