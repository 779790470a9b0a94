/*
 * Checks symbol-table work on CD models. It covers prepareCheck findings and resolving CD entries
 * as Java and OCL entries through adapters, from a statement inside a method body. It also covers
 * writing and loading the exported .cdsym interface that lets another model import p.Shop.
 */
package mc.umlp.cd;

import static mc.umlp.cd.ToolRun.run;
import static mc.umlp.cd.ToolRun.write;
import static org.junit.Assert.*;

import interfaces2.STEntryState;
import interfaces2.helper.SymbolTableInterface;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import mc.ast.ASTNode;
import mc.javadsl._ast.ASTBlockStatement;
import mc.javadsl.ets.entries.*;
import mc.umlp.cd._ast.ASTCDType;
import mc.umlp.cd.ets.adapters.*;
import mc.umlp.ocl.ets.entries.OCLFieldEntry;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SymbolTableTest {

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Type order matters: index 3 is Order, whose method body holds the statement used as resolution
   * scope, and Item gains the role book from the unnamed association to Book.
   */
  protected static final String SHOP = "package p; classdiagram Shop {\n"
      + "  abstract class Item { int price; boolean done; }\n"
      + "  class Book extends Item { Magazine m; }\n  class Magazine;\n"
      + "  class Order { void m() { int x = 1; } }\n"
      + "  association [1] Order -> (item) Item [1];\n  association Item -> Book [*];\n}\n";

  @Test
  public void prepareCheckReportsUnresolvedTypes() throws Exception {
    // The (?s) flag lets .* span lines, so an ERROR or WARNING anywhere in the output fails the
    // check.
    assertFalse(run(true, "-workflow", "cd", "parse", "-workflow", "cd", "prepareCheck", "example/p/Shop.cd")
        .matches("(?s).*(ERROR|WARNING).*"));
    String file = write(dir.getRoot(), "p/F.cd", "package p; classdiagram F { class A { Foo x; } }");
    String out = run(true, "-workflow", "cd", "parse", "-workflow", "cd", "prepareCheck", file);
    assertTrue(out.contains("WARNING " + file + ": 0xA1104 Type Foo cannot be resolved\n"));
  }

  @Test
  public void onlyCDToolKnowsImplicitTypes() throws Exception {
    String file = write(dir.getRoot(), "p/S.cd", "package p; classdiagram S { class A { String name; } }");
    // With the first run argument true, String resolves; with false, the same model warns that
    // String cannot be resolved.
    assertFalse(run(true, "-workflow", "cd", "parse", "-workflow", "cd", "prepareCheck", file).contains("WARNING"));
    assertTrue(run(false, "-workflow", "cd", "parse", "-workflow", "cd", "prepareCheck", file)
        .contains("WARNING " + file + ": 0xA1104 Type String cannot be resolved\n"));
  }

  @Test
  public void cdEntriesResolveThroughTheAdapters() throws Exception {
    ASTCDType order = ToolRun.prepare(write(dir.getRoot(), "p/Shop.cd", SHOP)).getAst().getType().getTypes().get(3);
    ASTNode statement = ((ASTBlockStatement) order.getMethods().get(0).getBody()).getStatements().get(0);
    SymbolTableInterface symtab = new SymbolTableInterface(statement);

    JavaTypeEntry item = (JavaTypeEntry) symtab.resolve("Item", "JavaType", statement);
    assertTrue(item instanceof CDTypeToJavaAdapter);
    List<String> fields = new ArrayList<>();
    item.getFields().forEach(f -> fields.add(f.getName()));
    // Item's fields are its two attributes followed by the role book, which comes from the unnamed
    // association to Book.
    assertEquals(List.of("price", "done", "book"), fields);
    // The same name resolves to a different adapter for each entry kind asked for.
    assertTrue(symtab.resolve("Item", "OCLType", statement) instanceof CDTypeToOCLAdapter);
    assertTrue(symtab.resolve("m", "Method", statement) instanceof CDMethodToJavaAdapter);

    FieldEntry role = (FieldEntry) symtab.resolve("item", "Field", statement);
    assertTrue(role instanceof CDAssociationToJavaAdapter);
    // The role's type and the qualified name both resolve to the very same entry object as the
    // simple name.
    assertSame(item, role.getType());
    assertSame(item, symtab.resolve("p.Shop.Item", "JavaType", statement));
    OCLFieldEntry end = (OCLFieldEntry) symtab.resolve("item", "OCLField", statement);
    // Renaming through the Java field changes the OCL field and the other way round, so both views
    // share one name.
    role.setName("goods");
    assertEquals("goods", end.getName());
    end.setName("items");
    assertEquals("items", role.getName());
  }

  @Test
  public void exportedInterfaceIsWrittenAndLoaded() throws Exception {
    String out = dir.getRoot() + "/out";
    write(dir.getRoot(), "p/Shop.cd", SHOP);
    run(true, "-o", out, "-workflow", "cd", "parse", "-workflow", "cd", "createExported", dir.getRoot() + "/p/Shop.cd");
    String exported = Files.readString(new File(out, "p/Shop.cdsym").toPath());
    // Book's line carries the flag class, superclass Item and no interfaces, followed by its field
    // m. Order's method m is followed by the role item with cardinality 1..1 and no association
    // name.
    assertTrue(exported.contains("type p.Shop.Book class p.Shop.Item -\nfield m p.Shop.Magazine\n"));
    assertTrue(exported.contains("method m void PUBLIC body - -\nassoc item p.Shop.Item 1..1 -\n"));

    String order = write(dir.getRoot(), "q/Order.cd", "package q; import p.Shop.*; classdiagram Order {\n"
        + "  class Line { Item item; p.Shop.Book book; void m() { int x = 1; } } }");
    // With the interface in out, the importing model resolves Item and p.Shop.Book without
    // warnings.
    assertFalse(run(true, "-o", out, "-workflow", "cd", "parse", "-workflow", "cd", "prepareCheck", order).contains("WARNING"));

    ASTCDType line = ToolRun.prepare(order, out).getAst().getType().getTypes().get(0);
    ASTNode statement = ((ASTBlockStatement) line.getMethods().get(0).getBody()).getStatements().get(0);
    JavaTypeEntry item = ((FieldEntry) new SymbolTableInterface(statement).resolve("item", "Field", statement)).getType();
    // Field 2 of the loaded Item is the role book, whose type is loaded fully from the interface.
    FieldEntry role = item.getFields().get(2);
    assertEquals("book", role.getName());
    assertEquals(STEntryState.FULL, role.getType().getEntryState());
    assertEquals("p.Shop.Book", role.getType().getName());
  }

  @Test
  public void missingInterfaceLeavesImportedTypesUnresolved() throws Exception {
    // The output folder holds no interface, so both the imported name and the qualified name stay
    // unresolved.
    String order = write(dir.getRoot(), "q/Order.cd", "package q; import p.Shop.*; classdiagram Order {\n"
        + "  class Line { Item item; p.Shop.Book book; } }");
    String out = run(true, "-o", dir.getRoot() + "/none", "-workflow", "cd", "parse", "-workflow", "cd", "prepareCheck", order);
    assertTrue(out.contains("0xA1104 Type Item cannot be resolved"));
    assertTrue(out.contains("0xA1104 Type p.Shop.Book cannot be resolved"));
  }
}
