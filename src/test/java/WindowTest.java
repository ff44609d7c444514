import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Each test starts the program and closes its windows after */
abstract class WindowTest {

	Ui ui;

	@BeforeEach
	void start() throws Exception {
		ui = Ui.start();
	}

	@AfterEach
	void close() throws Exception {
		Ui.closeAll();
	}
}
