/*
 * Test helpers around the class diagram tool: run calls CDTool.main, or
 * CDToolWithoutImplicitTypes.main when implicitTypes is false, and returns what it printed to
 * stderr; write puts a model file under a folder; prepare parses a model and builds its symbol
 * table with CDImplicitTypesChecker registered as an entry creator.
 */
package mc.umlp.cd;

import interfaces2.language.LanguageFamily;
import interfaces2.workflows.PrepareCheckWorkflow;

import java.io.*;
import java.nio.file.Files;
import java.util.List;

import mc.*;
import mc.umlp.cd._tool.*;
import mc.umlp.cd.ets.entries.CDImplicitTypesChecker;

public class ToolRun {

  /** What the tool printed to stderr. */
  public static String run(boolean implicitTypes, String... args) {
    // Saved so that the finally block restores the real stream even when main throws, and later
    // tests print normally again.
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Autoflush pushes each println into the buffer.
    System.setErr(new PrintStream(out, true));
    try {
      if (implicitTypes) {
        CDTool.main(args);
      } else {
        CDToolWithoutImplicitTypes.main(args);
      }
    } finally {
      System.setErr(err);
    }
    // Decoded with the platform's default charset.
    return out.toString();
  }

  public static String write(File dir, String path, String content) throws IOException {
    File file = new File(dir, path);
    // Creates missing parent folders, so a path such as p/Shop.cd works under an empty dir.
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), content);
    return file.getPath();
  }

  /** The parsed root of the model with its symbol table, built as under CDTool. */
  public static CDRoot prepare(String file, String... modelPath) throws Exception {
    CDLanguage language = new CDLanguage();
    LanguageFamily family = new LanguageFamily();
    family.addLanguage(language);
    family.addEntryCreator(new CDImplicitTypesChecker());
    Modelloader loader = new Modelloader(List.of(modelPath), language.getModelNameQualifierClients(),
        language.getILanguage().getDeserializers());
    CDRoot root = (CDRoot) language.getRootFactory(() -> loader, new ConsoleErrorDelegator(), "UTF-8").create(file);
    // Parsing comes first so that the root has an AST when the symbol table is prepared.
    new CDParsingWorkflow(CDRoot.class).run(root);
    PrepareCheckWorkflow.prepare(root, language);
    return root;
  }
}
