package www.YSxindianyi.app.ui.fragment.my
